package im.yixin.b.qiye.module.contact.item;

/**
 * 列表中标签对象工厂
 */
public class LabelItemFactory {

    public static final LabelItem createOftenContact() {
        // Each call returns a new anonymous subclass whose group key is "GROUP_OFTEN" instead of
        // null.
        return new LabelItem("常用联系人") {

            @Override
            public final String belongsGroup() {
                return "GROUP_OFTEN";
            }
        };
    }
}
