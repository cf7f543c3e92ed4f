/*
 * Compares two IMMessage objects by getTime in descending order: -1 when the first is later, 1
 * when it is earlier and 0 on a tie. SearchPicActivity sorts its query results with it.
 */
package im.yixin.b.qiye.module.session.activity;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Comparator;

/**
 * Orders messages newest first.
 */
final class PicTimeComparator
  implements Comparator
{
  /**
   * The activity argument is accepted but not stored or used.
   */
  PicTimeComparator(SearchPicActivity paramSearchPicActivity) {}
  
  public final int compare(Object paramObject1, Object paramObject2)
  {
    IMMessage message1 = (IMMessage)paramObject1;
    IMMessage message2 = (IMMessage)paramObject2;
    if (message1.getTime() > message2.getTime()) {
      return -1;
    }
    if (message1.getTime() < message2.getTime()) {
      return 1;
    }
    return 0;
  }
}
