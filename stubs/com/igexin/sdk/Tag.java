// Stand-in for the Getui push SDK's tag (not available here): a named label for this device.
package com.igexin.sdk;

public class Tag {
	private String name;

	public void setName(String name) {
		this.name = name;
	}
}
