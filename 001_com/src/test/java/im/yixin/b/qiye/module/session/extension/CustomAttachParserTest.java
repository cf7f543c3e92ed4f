package im.yixin.b.qiye.module.session.extension;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The older app's custom messages: a logo message carries no data, and what its attachment packs is read back.
 */
public class CustomAttachParserTest {

    @Test
    public void aLogoMessageIsReadBack() {
        CustomAttachParser parser = new CustomAttachParser();
        assertTrue(parser.parse(new TeamLogoAttachment().toJson(false)) instanceof TeamLogoAttachment);
        assertTrue(parser.parse(new AppAideLogoAttachment().toJson(false)) instanceof AppAideLogoAttachment);
        assertTrue(parser.parse(new BizNewsLogoAttachment().toJson(false)) instanceof BizNewsLogoAttachment);
    }
}
