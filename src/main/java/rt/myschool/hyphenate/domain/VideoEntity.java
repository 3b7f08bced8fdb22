/*
 * Plain mutable holder for one video's id, title, duration, file path and size.
 */
package rt.myschool.hyphenate.domain;

public class VideoEntity {
    public int ID;
    public String title;
    public int duration;
    public String filePath;
    public int size;
}
