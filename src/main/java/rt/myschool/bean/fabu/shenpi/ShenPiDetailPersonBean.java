package rt.myschool.bean.fabu.shenpi;

/**
 * 功能：审批第一部分的审批人个数
 */

public class ShenPiDetailPersonBean {
}
