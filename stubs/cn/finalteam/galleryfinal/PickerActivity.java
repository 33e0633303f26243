// Stand-in for GalleryFinal's picker screens (cn.finalteam.galleryfinal.PickerActivity): asks the platform's gallery or camera, copies the pictures to files and reports them through GalleryFinal.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * GalleryFinal itself browses the device's pictures in its own grid screens; this stub instead
 * hands the pick to whatever gallery or camera app answers the intent, and copies what comes back
 * into the picker's cache folder.
 */
public class PickerActivity extends Activity {

    private static final int REQUEST_PICK = 1;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("cameraFile");
            cameraFile = path == null ? null : new File(path);
            return;
        }
        Intent intent;
        if (GalleryFinal.camera) {
            cameraFile = GalleryFinal.newFile(this, "jpg");
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            // the grant flags cover the ClipData's Uri (API 21+ puts EXTRA_OUTPUT there by itself)
            intent.setClipData(ClipData.newRawUri("", output));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Multiple choice depends on the answering gallery app honouring EXTRA_ALLOW_MULTIPLE
            // on API 18 or later; below that, a pick returns at most one picture here.
            if (GalleryFinal.maxNew > 1 && Build.VERSION.SDK_INT >= 18) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException ex) {
            finish();
            GalleryFinal.fail(GalleryFinal.camera ? "没有可用的相机" : "没有可用的相册");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
        if (resultCode != RESULT_OK) {
            GalleryFinal.cancel();
            return;
        }
        List<String> paths = new ArrayList<>();
        try {
            if (cameraFile != null) {
                if (cameraFile.length() == 0) {
                    throw new IOException("no photo taken");
                }
                paths.add(cameraFile.getAbsolutePath());
            } else {
                for (Uri uri : chosenUris(data)) {
                    if (paths.size() >= GalleryFinal.maxNew) {
                        break;
                    }
                    paths.add(copy(uri).getAbsolutePath());
                }
            }
        } catch (IOException ex) {
            GalleryFinal.fail("图片读取失败");
            return;
        }
        if (paths.isEmpty()) {
            GalleryFinal.cancel();
        } else {
            GalleryFinal.succeed(paths);
        }
    }

    private static List<Uri> chosenUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private File copy(Uri uri) throws IOException {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = GalleryFinal.newFile(this, extension != null ? extension : "jpg");
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }
}
