package im.yixin.b.qiye.module.team.model;

public enum TeamApplyEnum {
    等待验证(0),
    已通过(1),
    已拒绝(-1);

    private int value;

    TeamApplyEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Picks by the value field; null when no state holds the value.
     */
    public static TeamApplyEnum convert(int i) {
        for (TeamApplyEnum state : values()) {
            if (state.value == i) {
                return state;
            }
        }
        return null;
    }
}
