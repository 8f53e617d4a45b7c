// 短信网关的替身：不发短信，把"发出"的内容写进后台日志，并按手机号保留最后一条（测试像用户看手机一样从这里读验证码）
package backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SmsGateway {

    public static final Map<String, String> outbox = new ConcurrentHashMap<>();

    static void send(String mobileNo, String text) {
        System.out.println("[sms] " + mobileNo + ": " + text);
        outbox.put(mobileNo, text);
    }
}
