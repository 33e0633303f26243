// Stand-in for GalleryFinal's function config (cn.finalteam.galleryfinal.c_2): how many pictures a pick may return, and those already chosen.
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.b.b_2;

import java.util.ArrayList;
import java.util.List;

public class c_2 {

    final int maxSize;
    final List<b_2> selected;

    c_2(int maxSize, List<b_2> selected) {
        this.maxSize = maxSize;
        this.selected = selected;
    }

    public static class a_2 {
        private int maxSize = 1;
        private List<b_2> selected = new ArrayList<>();

        /*
         * a(boolean)..e(boolean) switch the original picker's own camera, edit, crop, rotate and
         * preview screens; the platform picker used here has none of them.
         */
        public a_2 a(boolean enable) {
            return this;
        }

        public a_2 b(boolean enable) {
            return this;
        }

        public a_2 c(boolean enable) {
            return this;
        }

        public a_2 d(boolean enable) {
            return this;
        }

        public a_2 e(boolean enable) {
            return this;
        }

        /** Most pictures a multiple pick may hold, those already chosen included. */
        public a_2 a(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        /** Pictures already chosen; entries without a path are ignored. */
        public a_2 a(List<b_2> selected) {
            this.selected = selected;
            return this;
        }

        public c_2 a() {
            return new c_2(maxSize, selected);
        }
    }
}
