package rt.myschool.utils.imagelookorbrowse.imageViewer;

import java.util.ArrayList;

/**
 * The pictures picked so far, shared by the picking and the viewing screens.
 */
public class Bimp {

    public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<>();
}
