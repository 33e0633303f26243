// Stand-in for GalleryFinal's core config (cn.finalteam.galleryfinal.CoreConfig): the app context and the default function config.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {

    final Context context;
    private final FunctionConfig functionConfig;

    CoreConfig(Context context, FunctionConfig functionConfig) {
        this.context = context.getApplicationContext();
        this.functionConfig = functionConfig;
    }

    /** The default function config. */
    public FunctionConfig getFunctionConfig() {
        return functionConfig;
    }

    public static class Builder {
        private final Context context;
        private FunctionConfig functionConfig;

        /** The picture grid, its loader and theme belong to the original picker; the platform picker used here draws its own. */
        public Builder(Context context, ImageLoader imageLoader, ThemeConfig theme) {
            this.context = context;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        /** Debug switch of the original library; nothing is logged here. */
        public Builder setDebug(boolean debug) {
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(context, functionConfig != null ? functionConfig : new FunctionConfig.Builder().build());
        }
    }
}
