// 支付服务的替身：默认的 gateway 总是回答未支付；支付成功时把报告"发送"到订单邮箱（记进 mailbox）
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Payments {

    public interface PaymentGateway {
        boolean pay(String orderCode, String amount);
    }

    public static PaymentGateway gateway = (orderCode, amount) -> false;

    /** 邮箱 → 已发出的报告 */
    public static final Map<String, List<String>> mailbox = new ConcurrentHashMap<>();

    static void routes() {
        Backend.on("/pay/QRcodePay.st", r -> {
            JsonObject order = UserData.order(r.user(), r.get("id"));
            if (order == null) throw new Backend.Fail("30002", "订单不存在");
            if (!gateway.pay(r.get("id"), r.get("amount"))) throw new Backend.Fail("30001", "支付未完成");
            order.addProperty("status", "1");
            String email = Companies.str(order, "email");
            String report = Companies.str(order, "itemName") + "（" + Companies.str(order, "companyName") + "）";
            System.out.println("[mail] " + email + ": " + report);
            mailbox.computeIfAbsent(email, k -> new ArrayList<>()).add(report);
            return new JsonObject();
        });
    }
}
