package im.yixin.b.qiye.module.todo.data;

import java.io.Serializable;

public class Comment implements Serializable {
}
