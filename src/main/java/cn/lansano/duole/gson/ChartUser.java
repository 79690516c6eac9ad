package cn.lansano.duole.gson;

/**
 * Result type of a chat message read through CommonJson: the live room reads only the
 * envelope's "message", so no field of its own is read.
 */
public class ChartUser {
}
