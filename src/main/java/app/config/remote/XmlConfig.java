/*
 * Parses a flat XML document into a key-value map and answers lookups with defaults. fromXml
 * builds an instance: it rejects empty input, runs parseXml, and returns null if parsing fails.
 * parseXml reads only the direct element children of the root and stores each tag name with the
 * value of its first child node. getValue then answers from that map.
 */
package app.config.remote;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlConfig {
    /**
     * Maps tag name to value. A repeated tag keeps the last value seen, because put overwrites.
     */
    private final HashMap<String, String> values = new HashMap<>();

    private boolean parseXml(String xml) {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // Asks the parser to reject any document that has a DOCTYPE declaration. If the
            // implementation lacks the feature, parsing goes on without it.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // not every parser supports this feature
        }
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            InputStream is = new ByteArrayInputStream(xml.getBytes());
            Document document = builder.parse(is);

            Element rootElement = document.getDocumentElement();
            if (rootElement == null) {
                return true;
            }
            NodeList nodeList = rootElement.getChildNodes();

            for (int i = 0; i < nodeList.getLength(); i++) {
                Node node = nodeList.item(i);
                if (node == null) {
                    continue;
                }
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element) node;
                    // Only the first child is read, so <a>x</a> stores "x". An empty <a/> adds no
                    // entry, and a first child that is an element gives a null node value.
                    if (element.getFirstChild() != null) {
                        values.put(element.getNodeName(), element.getFirstChild().getNodeValue());
                    }
                }
            }
            return true;
        } catch (ParserConfigurationException | SAXException | IOException e) {
            // Any configuration, parse or read failure returns false, which fromXml turns into a
            // null result.
            e.printStackTrace();
            return false;
        }
    }

    public static XmlConfig fromXml(String xml) {
        if (TextUtils.isEmpty(xml)) {
            return null;
        }
        XmlConfig xmlConfig = new XmlConfig();
        if (xmlConfig.parseXml(xml)) {
            return xmlConfig;
        } else {
            return null;
        }
    }

    /**
     * A key present with a null value returns null rather than the default, because presence is
     * checked, not the value.
     */
    public String getValue(String key, String defaultValue) {
        if (values.containsKey(key))
            return values.get(key);
        return defaultValue;
    }
}
