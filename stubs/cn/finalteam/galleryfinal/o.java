// Stand-in for GalleryFinal's theme config (cn.finalteam.galleryfinal.o): the platform picker used here draws its own screens.
package cn.finalteam.galleryfinal;

public class o {
    /** The default theme. */
    public static final o a = new o();
}
