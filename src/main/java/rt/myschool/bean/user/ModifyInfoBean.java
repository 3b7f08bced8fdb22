/*
 * Mutable holder of twenty-five String fields for one record, exposed through matching
 * getter/setter pairs that store and return values as given. No method validates, trims, parses or
 * cross-checks anything, so identifiers, dates, codes and list-like values all stay raw text.
 * Every field is null until its setter runs, and setting null clears it again. Callers own all
 * interpretation and any consistency between related fields such as schoolId and schoolName.
 */
package rt.myschool.bean.user;

public class ModifyInfoBean {

    /**
     * id and userId are separate fields; nothing here ties one to the other, so setting one leaves
     * the other unchanged.
     */
    private String id;
    /**
     * isFull is text, not a boolean, so callers must compare the string themselves; null means it
     * was never set.
     */
    private String isFull;
    private String cardType;
    private String cardNo;
    private String userId;
    private String teacherImg;
    /**
     * Each field whose name ends in Code keeps its text unchanged; no lookup to a display label or
     * check against allowed values happens in this class.
     */
    private String highestTitleCode;
    private String schoolId;
    /**
     * birthday, comeinTime, createTime and joinWorkTime are plain strings with no date parsing, so
     * their format and time zone depend entirely on whoever sets them.
     */
    private String birthday;
    private String politicalStatusCode;
    private String address;
    private String preparedCode;
    private String graduatedSchool;
    private String comeinTime;
    private String profession;
    private String createUser;
    private String createTime;
    private String highestStudyCode;
    private String joinWorkTime;
    private String cerCode;
    private String postCode;
    /**
     * subjects and clazzs are each a single String; if they carry several values, splitting them
     * is left to the caller.
     */
    private String subjects;
    private String clazzs;
    private String remark;
    /**
     * schoolName is stored independently of schoolId, so changing one through its setter does not
     * update the other.
     */
    private String schoolName;

    /**
     * Getters return the stored reference directly; Strings are immutable, so callers cannot alter
     * the bean through a returned value.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters overwrite without comparing with the old value, so calling one twice keeps only the
     * last argument.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getIsFull() {
        return isFull;
    }

    public void setIsFull(String isFull) {
        this.isFull = isFull;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
    }

    public String getHighestTitleCode() {
        return highestTitleCode;
    }

    public void setHighestTitleCode(String highestTitleCode) {
        this.highestTitleCode = highestTitleCode;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPoliticalStatusCode() {
        return politicalStatusCode;
    }

    public void setPoliticalStatusCode(String politicalStatusCode) {
        this.politicalStatusCode = politicalStatusCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPreparedCode() {
        return preparedCode;
    }

    public void setPreparedCode(String preparedCode) {
        this.preparedCode = preparedCode;
    }

    public String getGraduatedSchool() {
        return graduatedSchool;
    }

    public void setGraduatedSchool(String graduatedSchool) {
        this.graduatedSchool = graduatedSchool;
    }

    public String getComeinTime() {
        return comeinTime;
    }

    public void setComeinTime(String comeinTime) {
        this.comeinTime = comeinTime;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHighestStudyCode() {
        return highestStudyCode;
    }

    public void setHighestStudyCode(String highestStudyCode) {
        this.highestStudyCode = highestStudyCode;
    }

    public String getJoinWorkTime() {
        return joinWorkTime;
    }

    public void setJoinWorkTime(String joinWorkTime) {
        this.joinWorkTime = joinWorkTime;
    }

    public String getCerCode() {
        return cerCode;
    }

    public void setCerCode(String cerCode) {
        this.cerCode = cerCode;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getSubjects() {
        return subjects;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    public String getClazzs() {
        return clazzs;
    }

    public void setClazzs(String clazzs) {
        this.clazzs = clazzs;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
