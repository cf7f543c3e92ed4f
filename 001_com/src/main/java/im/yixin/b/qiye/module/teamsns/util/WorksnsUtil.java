/*
 * Holds a short-post text check that allows at most 700 trimmed characters and rejects null, plus
 * the same self label as TeamsnsUtil.
 */
package im.yixin.b.qiye.module.teamsns.util;

public class WorksnsUtil {

	public static final String MYSELF = "我";

	public static boolean checkPostTextLengthValide(String textLengh) {
		if(textLengh==null){
			return false;
		}
		return !(textLengh.trim().length() > 700);
	}

}
