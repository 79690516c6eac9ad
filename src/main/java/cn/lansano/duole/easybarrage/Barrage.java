package cn.lansano.duole.easybarrage;

/**
 * A line of barrage text and its colour (a colour resource id).
 */
public class Barrage {

	private final String content;
	/**
	 * A colour resource id, resolved by BarrageView; it is not an ARGB value.
	 */
	private final int color;

	public Barrage(String content, int color) {
		this.content = content;
		this.color = color;
	}

	public String getContent() {
		return content;
	}

	public int getColor() {
		return color;
	}
}
