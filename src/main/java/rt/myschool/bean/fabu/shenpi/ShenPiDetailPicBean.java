package rt.myschool.bean.fabu.shenpi;

/**
 * 功能：图片集合
 */

public class ShenPiDetailPicBean {
}
