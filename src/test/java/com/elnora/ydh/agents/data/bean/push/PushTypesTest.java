/*
 * Unit tests for account and message code helpers and for PushVo flags parsed from a nested
 * custom_content JSON string. Each helper must accept only its own numeric code and reject null. A
 * parsed push must set exactly its one jump flag, and absent or unparsable content must set none.
 */
package com.elnora.ydh.agents.data.bean.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elnora.ydh.agents.utils.simple.SimpleUtils;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PushTypesTest {

    @Test
    public void accountAndMessageHelpersMatchOnlyTheirCode() {
        assertTrue(AccountType.isCorp(1));
        assertTrue(AccountType.isAgent(2));
        assertFalse(AccountType.isCorp(2));
        assertFalse(AccountType.isAgent(null));
        assertTrue(MessageType.isMessageOrderMessage(1));
        assertTrue(MessageType.isMessageNotice(2));
        assertTrue(MessageType.isMessageSystemNotice(3));
        assertTrue(MessageType.isMessageFeedbackReply(4));
        assertFalse(MessageType.isMessageFeedbackReply(5));
        assertTrue(MessageType.isMessageCorpFeedbackReply(5));
        assertTrue(MessageType.isMessageRetailerFeedback(6));
        assertTrue(MessageType.isMessagePaymentMessage(7));
        assertFalse(MessageType.isMessageNotice(null));
    }

    @Test
    public void eachFlagAnswersFromThePushJson() throws Exception {
        // The inner JSON is embedded as a string value, so push escapes its quotes; jtype
        // TO_NOTICE must turn on isToNotice and nothing else.
        PushVo push = push("{\"accountType\":2,\"jtype\":" + PushCustomContentVo.TO_NOTICE + "}");
        assertTrue(push.isAgent());
        assertEquals(1, trueFlags(push).size());
        assertTrue(push.isToNotice());
    }

    @Test
    public void missingOrBrokenCustomContentGivesAllFalse() throws Exception {
        // null stands for a push with no custom_content key; the jtype "x" case cannot parse as an
        // integer and must still leave every flag false.
        for (String content : new String[]{null, "", "{broken", "{\"jtype\":\"x\"}"}) {
            PushVo push = SimpleUtils.fromJson(content == null ? "{}"
                    : "{\"custom_content\":\"" + content.replace("\"", "\\\"") + "\"}", PushVo.class);
            assertTrue(content, trueFlags(push).isEmpty());
        }
    }

    private static PushVo push(String customContent) {
        return SimpleUtils.fromJson("{\"custom_content\":\"" + customContent.replace("\"", "\\\"") + "\"}", PushVo.class);
    }

    private static List<String> trueFlags(PushVo push) throws Exception {
        List<String> flags = new ArrayList<String>();
        for (Method m : PushVo.class.getDeclaredMethods()) {
            // Calls every declared is… method except isAgent with no arguments and casts the
            // result to Boolean, so any new is-method in PushVo must be a no-argument boolean or
            // this helper throws.
            if (m.getName().startsWith("is") && !m.getName().equals("isAgent") && (Boolean) m.invoke(push)) {
                flags.add(m.getName());
            }
        }
        return flags;
    }
}
