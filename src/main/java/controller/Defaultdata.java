/*
 * Static game settings; the two address strings are joined from cid and pid_game once, when the
 * class loads.
 */
package controller;

public class Defaultdata {

	public static int cid = 10003;
	public static String score_row = "10";
	public static String pid_game= "932";
	public static String RateUrl = "http://www.appstore.example/wap/index.aspx?Cid=" + cid + "&Appid=" + pid_game;
	public static String defaultUrl = "http://www.appstore.example/wap/index.aspx?Cid=" + cid ;
	
}
