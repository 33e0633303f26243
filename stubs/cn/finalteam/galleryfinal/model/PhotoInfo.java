// Stand-in for GalleryFinal's PhotoInfo under its plain name (cn.finalteam.galleryfinal.model.PhotoInfo): the same photo info as b.b_2.
package cn.finalteam.galleryfinal.model;

import cn.finalteam.galleryfinal.b.b_2;

public class PhotoInfo extends b_2 {
}
