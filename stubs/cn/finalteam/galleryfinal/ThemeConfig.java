// Stand-in for GalleryFinal's theme config (cn.finalteam.galleryfinal.ThemeConfig): the platform picker used here draws its own screens.
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    /** The default theme. */
    public static final ThemeConfig DEFAULT = new ThemeConfig();
}
