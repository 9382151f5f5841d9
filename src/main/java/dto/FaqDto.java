package dto;

import java.util.List;

/**
 * A FAQ as the server sends it: sectionId is the publish id of its section, which the app maps to
 * its local section id.
 */
public class FaqDto {
    public String questionId;
    public String publishId;
    public String language;
    public String sectionId;
    public String title;
    public String body;
    public int version;
    public Boolean enabled;
    public List<String> tags;
    public List<String> keywords;
}
