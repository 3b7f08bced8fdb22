/*
 * Holds an image path, text, a voice path and voicePos; it implements Serializable and has
 * setters, so instances can be filled in code before being passed on.
 */
package rt.myschool.bean;

import java.io.Serializable;

public class YuLanBean implements Serializable {
    private String imgPath;
    private String text;
    private String voicePath;
    /**
     * voicePos is an int and stays 0 until setVoicePos is called.
     */
    private int voicePos;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public void setVoicePos(int voicePos) {
        this.voicePos = voicePos;
    }
}
