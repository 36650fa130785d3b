/*
 * Supplies app settings read from the sx_android_config.xml asset, plus a gateway IP kept in
 * shared preferences. Most getters cache their value in a public static field and call read only
 * while that field is null (or 0 for ints), so later calls skip parsing. The gateway getters
 * instead rebuild their result on every call. They prefer the IP saved by setIPConfig and fall
 * back to the XML gatewayurl tag when none is stored. Every read reopens and parses the whole
 * asset.
 */
package com.galvefen.moible.gyrc_ee.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import java.io.File;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Config {
    public static String GATEWAYURL;
    public static String START_LOCATION;
    public static int PERIOD_LOCATION;
    public static String URL_LOCATION;
    public static String LOGINID;
    public static String LOGOUTID;
    public static int SNETWORKTIMEOUT;
    public static int RNETWORKTIMEOUT;
    public static String CHARSET;
    public static int DELAY_LOCATION;
    public static String DES_KEY;
    public static String DES_IV;
    /**
     * Opened lazily by whichever gateway method or setIPConfig runs first, then shared by all of
     * them.
     */
    static SharedPreferences mySharedPreferences;
    /**
     * Built once in setIPConfig and reused for every later save.
     */
    public static SharedPreferences.Editor editor;

    public static ContextWrapper contextWrapper;


    public static String getSTART_LOCATION(Context context) {
        if(START_LOCATION==null)
        {
            START_LOCATION =read(context,"start_location");
        }
        return START_LOCATION;
    }

    public static void setSTART_LOCATION(String start_location) {
        START_LOCATION = start_location;
    }

    public static int getPERIOD_LOCATION(Context context) {
        // Zero is the not-loaded marker, so a configured value of 0 is reread from the asset on
        // every call. If the tag is missing, read returns null and Integer.parseInt throws
        // NumberFormatException.
        if(PERIOD_LOCATION==0)
        {
            PERIOD_LOCATION = Integer.parseInt(read(context,"period_location"));
        }
        return PERIOD_LOCATION;
    }

    public static void setPERIOD_LOCATION(int PERIOD_LOCATION) {
        Config.PERIOD_LOCATION = PERIOD_LOCATION;
    }

    public static String getGATEWAYURL(Context context) {
        if (mySharedPreferences == null) {
            mySharedPreferences=context.getSharedPreferences("CySgtSharePreferenc", Context.MODE_PRIVATE);
        }
        String IPAddress=mySharedPreferences.getString ("IP_address","");
        GATEWAYURL="http://"+IPAddress;
        GATEWAYURL+=read(context,"interfaceName");

        if (IPAddress==null||IPAddress.equals("")) {
            IPAddress=read(context,"gatewayurl");
            GATEWAYURL="http://"+IPAddress;
            GATEWAYURL+=read(context,"interfaceName");
        }
        return GATEWAYURL;
    }

    public static String getBzdzkDownLoadUrl(Context context) {
        if (mySharedPreferences == null) {
            mySharedPreferences=context.getSharedPreferences("CySgtSharePreferenc", Context.MODE_PRIVATE);
        }
        String IPAddress=mySharedPreferences.getString ("IP_address","");
        // Writes into the same static GATEWAYURL field, so after this call it holds the download
        // URL instead of the value getGATEWAYURL built.
        GATEWAYURL="http://"+IPAddress;
        GATEWAYURL+=File.separator+read(context,"interfaceName").split("/")[1];

        if (IPAddress==null||IPAddress.equals("")) {
            IPAddress=read(context,"gatewayurl");
            GATEWAYURL="http://"+IPAddress;
            GATEWAYURL+=File.separator+read(context,"interfaceName").split("/")[1];
        }
        return GATEWAYURL;
    }

    /**
     * Returns only the host part that the gateway methods use, with the same preference-then-XML
     * fallback.
     */
    public static String getIPConfig(Context context) {
        if (mySharedPreferences == null) {
            mySharedPreferences=context.getSharedPreferences("CySgtSharePreferenc", Context.MODE_PRIVATE);
        }
        String IPAddress=mySharedPreferences.getString ("IP_address","");
        if (IPAddress==null||IPAddress.equals("")) {
            IPAddress=read(context,"gatewayurl");
        }
        return IPAddress;
    };

    public static String getDES_KEY(Context context) {
        if(DES_KEY==null)
        {
            DES_KEY =read(context,"des_key");
        }
        return DES_KEY;
    }
    public static String getDES_IV(Context context) {
        if(DES_IV==null)
        {
            DES_IV =read(context,"des_iv");
        }
        return DES_IV;
    }

    public static String getLOGIN_ID(Context context) {
        if(LOGINID==null)
        {
            LOGINID =read(context,"login_id");
        }
        return LOGINID;
    }

    public static String getLOGOUT_ID(Context context) {
        if(LOGOUTID==null)
        {
            LOGOUTID =read(context,"logout_id");
        }
        return LOGOUTID;
    }

    public static int getSNETWORKTIMEOUT(Context context) {
        if(SNETWORKTIMEOUT==0)
        {
            SNETWORKTIMEOUT = Integer.parseInt(read(context,"snetworktimeout"));
        }
        return SNETWORKTIMEOUT;
    }

    public static int getRNETWORKTIMEOUT(Context context) {
        if(RNETWORKTIMEOUT==0)
        {
            RNETWORKTIMEOUT = Integer.parseInt(read(context,"rnetworktimeout"));
        }
        return RNETWORKTIMEOUT;
    }

    public static String getCHARSET(Context context) {
        if(CHARSET==null)
        {
            CHARSET =read(context,"charset");
        }
        return CHARSET;
    }

    public static int getDELAY_LOCATION(Context context) {
        if(DELAY_LOCATION==0)
        {
            DELAY_LOCATION = Integer.parseInt(read(context,"delay_location"));
        }
        return DELAY_LOCATION;
    }

    public static String getURL_LOCATION(Context context) {
        if(URL_LOCATION==null)
        {
            URL_LOCATION =read(context,"url_location");
        }
        return URL_LOCATION;
    }

    /**
     * Parses the whole asset on each call and returns the text of the first element with this tag
     * name anywhere under the root. A missing asset, a parse error or an absent tag is caught and
     * logged, and null is returned.
     */
    public static String read(Context context,String tagName) {
        String textTContent=null;
        InputStream xml = null;
        try {
            xml = context.getAssets().open("sx_android_config.xml");
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(xml);
            Element elementDoc = doc.getDocumentElement();
            NodeList list = elementDoc.getElementsByTagName(tagName);
            // item(0) is null when nothing matches, so the next line throws, and the catch leaves
            // textTContent null.
            Node textT = list.item(0);
            textTContent = textT.getTextContent();
            
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the asset stream whether parsing succeeded or not.
            if (xml != null) {
                try {
                    xml.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return textTContent;
    }

    /**
     * Saves the trimmed address; a null address throws NullPointerException at trim. commit
     * updates the shared preferences object, so later gateway calls through the same handle see
     * the new IP.
     */
    public static void setIPConfig(String IP_address,Context context) {
        contextWrapper=new ContextWrapper(context);

        // The editor is built only when it is null, so mySharedPreferences is also assigned here
        // only on the first save.
        if (editor == null) {
            mySharedPreferences = context.getSharedPreferences("CySgtSharePreferenc",
                    Context.MODE_PRIVATE);

            editor = mySharedPreferences.edit();
        }
        editor.putString("IP_address", IP_address.trim());
        editor.commit();

    };
}
