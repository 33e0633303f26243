// Stand-in for GalleryFinal's entry point (cn.finalteam.galleryfinal.GalleryFinal): opens the platform's gallery or camera through PickerActivity and hands the pictures' file paths to a callback.
package cn.finalteam.galleryfinal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GalleryFinal {

    /** Result of a pick. */
    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private static CoreConfig coreConfig;

    /* The pick in progress, read by PickerActivity. */
    static int requestCode;
    static boolean camera;
    static int maxNew;
    private static List<PhotoInfo> kept = new ArrayList<>();
    private static OnHanlderResultCallback callback;
    private static final Set<String> lastResult = new HashSet<>();
    private static int fileCount;

    private GalleryFinal() {
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static CoreConfig getCoreConfig() {
        return coreConfig;
    }

    /** One picture from the gallery. */
    public static void openGallerySingle(int requestCode, FunctionConfig config, GalleryFinal.OnHanlderResultCallback callback) {
        open(requestCode, 1, null, false, callback);
    }

    /** Several pictures from the gallery: those already chosen come first, the whole up to the config's limit. */
    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config.maxSize, config.selected, false, callback);
    }

    /** One photo from the camera. */
    public static void openCamera(int requestCode, FunctionConfig config, GalleryFinal.OnHanlderResultCallback callback) {
        open(requestCode, 1, null, true, callback);
    }

    /** Deletes the picker's files that the last pick did not return. */
    public static void cleanCacheFile() {
        if (coreConfig == null) {
            return;
        }
        File[] files = folder(coreConfig.context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!lastResult.contains(file.getAbsolutePath())) {
                file.delete();
            }
        }
    }

    private static void open(int code, int max, List<PhotoInfo> selected, boolean useCamera, OnHanlderResultCallback cb) {
        requestCode = code;
        camera = useCamera;
        callback = cb;
        kept = new ArrayList<>();
        if (selected != null) {
            for (PhotoInfo photo : selected) {
                if (photo.getPhotoPath() != null) {
                    kept.add(photo);
                }
            }
        }
        maxNew = max - kept.size();
        if (coreConfig == null) {
            fail("图片选择未初始化");
            return;
        }
        if (maxNew < 1) {
            fail("最多选择" + max + "张图片");
            return;
        }
        Intent intent = new Intent(coreConfig.context, PickerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            coreConfig.context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            fail("图片选择不可用");
        }
    }

    /** The picker's own folder for the pictures it hands out. */
    static File folder(Context context) {
        File folder = new File(context.getCacheDir(), "galleryfinal");
        folder.mkdirs();
        return folder;
    }

    static File newFile(Context context, String extension) {
        fileCount++;
        return new File(folder(context), "IMG_" + System.currentTimeMillis() + "_" + fileCount + "." + extension);
    }

    static void succeed(List<String> paths) {
        List<PhotoInfo> result = new ArrayList<>(kept);
        for (String path : paths) {
            PhotoInfo photo = new PhotoInfo();
            photo.setPhotoPath(path);
            result.add(photo);
        }
        lastResult.clear();
        for (PhotoInfo photo : result) {
            lastResult.add(photo.getPhotoPath());
        }
        OnHanlderResultCallback cb = callback;
        callback = null;
        if (cb != null) {
            cb.onHanlderSuccess(requestCode, result);
        }
    }

    static void fail(String message) {
        OnHanlderResultCallback cb = callback;
        callback = null;
        if (cb != null) {
            cb.onHanlderFailure(requestCode, message);
        }
    }

    /** The user left the picker without choosing: no callback, as with the original. */
    static void cancel() {
        callback = null;
    }
}
