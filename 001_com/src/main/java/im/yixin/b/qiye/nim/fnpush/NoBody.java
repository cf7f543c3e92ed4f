/*
 * Empty serializable body class that FNParser.getLogicClazz returns for every command.
 */
package im.yixin.b.qiye.nim.fnpush;

import java.io.Serializable;

/**
 * 消息类型所对应的内容，
 * 是一个空类。
 * 即当前消息体是一个空对象，不需要包含任何属性
 */
public class NoBody implements Serializable {

    private static final long serialVersionUID = -305927729316257516L;
}
