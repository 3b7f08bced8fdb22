package rt.myschool.utils.record;

/**
 * A voice recording kept in the DBHelper table: its row id, name, audio file, length in
 * milliseconds and the time it was made (epoch milliseconds).
 */
public class RecordingItem {

    private final int id;
    private final String name;
    private final String filePath;
    private final int length;
    private final long time;

    public RecordingItem(int id, String name, String filePath, int length, long time) {
        this.id = id;
        this.name = name;
        this.filePath = filePath;
        this.length = length;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getLength() {
        return length;
    }

    public long getTime() {
        return time;
    }
}
