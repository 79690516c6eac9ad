package cn.lansano.duole.gson;

import java.util.List;

/**
 * A shipping order with its dolls.
 */
public class AlreadyReceiveInfo {

	/**
	 * Filled by gson from keys of the same names; any key the answer lacks leaves its field null.
	 */
	private String express_name;// courier
	private String express_num;// tracking number
	private String order_sn;// order number
	private String order_status;// "0" unpaid, "1" to ship, "2" on the way, "3" to receive, "4" done
	private String order_time;// time of the order
	private List<Dollist> dollist;// the dolls

	public String getExpress_name() {
		return express_name;
	}

	public String getExpress_num() {
		return express_num;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public String getOrder_status() {
		return order_status;
	}

	public String getOrder_time() {
		return order_time;
	}

	public List<Dollist> getDollist() {
		return dollist;
	}
}
