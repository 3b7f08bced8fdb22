package rt.myschool.bean.fabu;

/**
 * 功能：待审批item信息
 */

public class DaiShenPiBean {
}
