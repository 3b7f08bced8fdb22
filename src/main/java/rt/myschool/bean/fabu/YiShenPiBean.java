package rt.myschool.bean.fabu;

/**
 * 功能：已经审批完成的item信息
 */

public class YiShenPiBean {
}
