// Stand-in for GalleryFinal's photo info (cn.finalteam.galleryfinal.model.PhotoInfo): one picked picture, by file path.
package cn.finalteam.galleryfinal.model;

public class PhotoInfo {

    private String photoPath;

    public PhotoInfo() {
    }

    /** Path of the picture's file; null for an entry without a picture. */
    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
