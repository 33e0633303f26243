// Stand-in for GalleryFinal under its plain name (cn.finalteam.galleryfinal.GalleryFinal): the same entry point as e, with its plain callback.
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal extends e {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private GalleryFinal() {
    }
}
