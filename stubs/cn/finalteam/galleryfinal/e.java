// Stand-in for GalleryFinal's entry point (cn.finalteam.galleryfinal.e): opens the platform's gallery or camera through PickerActivity and hands the pictures' file paths to a callback.
package cn.finalteam.galleryfinal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.b.b_2;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class e {

    /** Result of a pick. */
    public interface a_2 {
        void a(int requestCode, List<b_2> resultList);

        void a(int errorCode, String errorMsg);
    }

    private static cn.finalteam.galleryfinal.a_2 coreConfig;

    /* The pick in progress, read by PickerActivity. */
    static int requestCode;
    static boolean camera;
    static int maxNew;
    private static List<b_2> kept = new ArrayList<>();
    private static Object callback;
    private static final Set<String> lastResult = new HashSet<>();
    private static int fileCount;

    protected e() {
    }

    public static void a(cn.finalteam.galleryfinal.a_2 config) {
        coreConfig = config;
    }

    public static cn.finalteam.galleryfinal.a_2 a() {
        return coreConfig;
    }

    /** One picture from the gallery. */
    public static void a(int requestCode, c_2 config, GalleryFinal.OnHanlderResultCallback callback) {
        open(requestCode, 1, null, false, callback);
    }

    /** Several pictures from the gallery: those already chosen come first, the whole up to the config's limit. */
    public static void b(int requestCode, c_2 config, a_2 callback) {
        open(requestCode, config.maxSize, config.selected, false, callback);
    }

    /** One photo from the camera. */
    public static void c(int requestCode, c_2 config, GalleryFinal.OnHanlderResultCallback callback) {
        open(requestCode, 1, null, true, callback);
    }

    /** Deletes the picker's files that the last pick did not return. */
    public static void d() {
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

    private static void open(int code, int max, List<b_2> selected, boolean useCamera, Object cb) {
        requestCode = code;
        camera = useCamera;
        callback = cb;
        kept = new ArrayList<>();
        if (selected != null) {
            for (b_2 photo : selected) {
                if (photo.a() != null) {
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
        List<b_2> result = new ArrayList<>(kept);
        for (String path : paths) {
            PhotoInfo photo = new PhotoInfo();
            photo.a(path);
            result.add(photo);
        }
        lastResult.clear();
        for (b_2 photo : result) {
            lastResult.add(photo.a());
        }
        Object cb = callback;
        callback = null;
        if (cb instanceof a_2) {
            ((a_2) cb).a(requestCode, result);
        } else if (cb instanceof GalleryFinal.OnHanlderResultCallback) {
            // single picks keep nothing, so every entry is a PhotoInfo made above
            List<PhotoInfo> photos = new ArrayList<>();
            for (b_2 photo : result) {
                photos.add((PhotoInfo) photo);
            }
            ((GalleryFinal.OnHanlderResultCallback) cb).onHanlderSuccess(requestCode, photos);
        }
    }

    static void fail(String message) {
        Object cb = callback;
        callback = null;
        if (cb instanceof a_2) {
            ((a_2) cb).a(requestCode, message);
        } else if (cb instanceof GalleryFinal.OnHanlderResultCallback) {
            ((GalleryFinal.OnHanlderResultCallback) cb).onHanlderFailure(requestCode, message);
        }
    }

    /** The user left the picker without choosing: no callback, as with the original. */
    static void cancel() {
        callback = null;
    }
}
