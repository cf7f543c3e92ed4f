package im.yixin.b.qiye.module.work.email;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The older app's mail receivers: an address whose domain ends in a long name is valid (its chip turns green).
 */
public class EmailHelperTest {

    @Test
    public void anAddressWithALongDomainEndingIsValid() {
        assertTrue(EmailHelper.isValidEmail("user@example.travel"));
    }
}
