// Stand-in for jsoup's examples.HtmlToPlainText (in no served jsoup jar): turns an element's HTML
// into plain text with jsoup's NodeTraversor, putting line breaks at block elements and <br>.
package org.jsoup.examples;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.NodeVisitor;

public class HtmlToPlainText {

    /**
     * Unlike jsoup's example, which wraps lines at 80 columns and appends each link's URL in angle
     * brackets, this does neither.
     */
    public String getPlainText(Element element) {
        final StringBuilder text = new StringBuilder();
        NodeTraversor.traverse(new NodeVisitor() {
            @Override
            public void head(Node node, int depth) {
                if (node instanceof TextNode) {
                    String s = ((TextNode) node).text();
                    if (text.length() == 0 || text.charAt(text.length() - 1) == '\n') {
                        s = s.replaceAll("^\\s+", "");
                    }
                    text.append(s);
                } else if (node instanceof Element) {
                    Element el = (Element) node;
                    if (el.normalName().equals("br") || (el.isBlock() && depth > 0)) {
                        newLine(text);
                    }
                    if (el.normalName().equals("li")) {
                        text.append("* ");
                    }
                }
            }

            @Override
            public void tail(Node node, int depth) {
                if (node instanceof Element && ((Element) node).isBlock() && depth > 0) {
                    newLine(text);
                }
            }
        }, element);
        return text.toString().trim();
    }

    private static void newLine(StringBuilder text) {
        if (text.length() > 0 && text.charAt(text.length() - 1) != '\n') {
            text.append('\n');
        }
    }
}
