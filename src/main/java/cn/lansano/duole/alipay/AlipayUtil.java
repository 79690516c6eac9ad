package cn.lansano.duole.alipay;

/**
 * 支付宝工具
 */
public class AlipayUtil {
}
