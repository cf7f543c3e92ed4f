package im.yixin.b.qiye.module.teamsns.model;

import java.io.Serializable;

public class UrlShare implements Serializable {
}
