/*
 * Integer ranks 0 through 7 for the contact field a search hit matched.
 */
package im.yixin.b.qiye.module.contact.search;

/**
 * 权重顺序（值越小越靠前）：系统名、姓名、工号、手机、邮箱、部门、职位、其他
 */
public interface ContactSearchWeight {
    int SYS_NAME = 0;
    int NAME = 1;
    int JOBNO = 2;
    int PHONE = 3;
    int MAIL = 4;
    int DEPART = 5;
    int POSITION = 6;
    int OTHER = 7;
}
