// Stand-in for GalleryFinal's photo info (cn.finalteam.galleryfinal.b.b_2): one picked picture, by file path.
package cn.finalteam.galleryfinal.b;

public class b_2 {

    private String photoPath;

    public b_2() {
    }

    /** Path of the picture's file; null for an entry without a picture. */
    public String a() {
        return photoPath;
    }

    public void a(String photoPath) {
        this.photoPath = photoPath;
    }
}
