// Stand-in for GalleryFinal's core config (cn.finalteam.galleryfinal.a_2): the app context and the default function config.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class a_2 {

    final Context context;
    private final c_2 functionConfig;

    a_2(Context context, c_2 functionConfig) {
        this.context = context.getApplicationContext();
        this.functionConfig = functionConfig;
    }

    /** The default function config. */
    public c_2 g() {
        return functionConfig;
    }

    public static class a_3 {
        private final Context context;
        private c_2 functionConfig;

        /** The picture grid, its loader and theme belong to the original picker; the platform picker used here draws its own. */
        public a_3(Context context, h imageLoader, o theme) {
            this.context = context;
        }

        public a_3 a(c_2 functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        /** Debug switch of the original library; nothing is logged here. */
        public a_3 a(boolean debug) {
            return this;
        }

        public a_2 a() {
            return new a_2(context, functionConfig != null ? functionConfig : new c_2.a_2().a());
        }
    }
}
