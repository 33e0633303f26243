// Stand-in for GalleryFinal's function config (cn.finalteam.galleryfinal.FunctionConfig): how many pictures a pick may return, and those already chosen.
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

public class FunctionConfig {

    final int maxSize;
    final List<PhotoInfo> selected;

    FunctionConfig(int maxSize, List<PhotoInfo> selected) {
        this.maxSize = maxSize;
        this.selected = selected;
    }

    public static class Builder {
        private int maxSize = 1;
        private List<PhotoInfo> selected = new ArrayList<>();

        /*
         * setEnableCamera(boolean)..setEnablePreview(boolean) switch the original picker's own camera,
         * edit, crop, rotate and preview screens; the platform picker used here has none of them.
         */
        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            return this;
        }

        /** Most pictures a multiple pick may hold, those already chosen included. */
        public Builder setMutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        /** Pictures already chosen; entries without a path are ignored. */
        public Builder setSelected(List<PhotoInfo> selected) {
            this.selected = selected;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(maxSize, selected);
        }
    }
}
