/*
 * Checks that a template call's label and the row editor's style ranges agree. A template with two
 * arguments and the label template "The {?comment} of {?label}." is called with comment and label
 * values. The labels plugin must produce the substituted text, and the driver must mark one range
 * for each substituted value. After the label template is changed to a single variable, the driver
 * must yield one range.
 */
package org.norvovik.spin.editor;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.core.util.ModelUtil;
import org.norvovik.spin.labels.TemplateCallLabelsPlugin;
import org.norvovik.spin.model.Argument;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.model.TemplateCall;
import org.norvovik.spin.vocabulary.SPIN;
import org.norvovik.strings.SimpleRowEditorStyle;

/**
 * JUnit tests for {@link TemplateCallRowEditorDriver}
 */
public class TestSPINTemplateCallEditorDriver {
    @Test
    public void testAddNewStyles() {
        Model model = ModelUtil.createDefaultModel();
        // Arguments for rdfs:comment and rdfs:label; the test expects {?comment} and {?label} in
        // the label template to resolve through them.
        Argument ag1 = SPINFactory.createArgument(model, RDFS.comment, null, false);
        Argument ag2 = SPINFactory.createArgument(model, RDFS.label, null, false);
        Resource template = model.createResource("http://myTemplate", SPIN.Template);
        template.addProperty(SPIN.constraint, ag1);
        template.addProperty(SPIN.constraint, ag2);
        template.addProperty(SPIN.labelTemplate, model.createTypedLiteral("The {?comment} of {?label}."));
        String expectedLabel = "The myComment of myLabel.";
        
        // The call refers to the template resource, and its label comes from that template's
        // spin:labelTemplate.
        TemplateCall templateCall = SPINFactory.createTemplateCall(model, template);
        templateCall.addProperty(RDFS.comment, "myComment");
        // Argument values are set as plain properties on the call itself.
        templateCall.addProperty(RDFS.label, "myLabel");
        
        // Test whether the template call labels plugin gives what we expect - 
        // also tests whether it works at all ...
        TemplateCallLabelsPlugin labelsPlugin = new TemplateCallLabelsPlugin();
        StringBuffer sb = new StringBuffer();
        labelsPlugin.appendLabel(sb, templateCall, false);
        Assert.assertEquals(expectedLabel, sb.toString());
        
        // Test the TemplateCallRowEditorDriver on the same template call
        TemplateCallRowEditorDriver driver = new TemplateCallRowEditorDriver();
        SimpleRowEditorStyle style = new SimpleRowEditorStyle();
        driver.addNewStyles(null, null, templateCall, style);
        List<SimpleRowEditorStyle.Range> ranges = style.getRanges();
        Assert.assertEquals(2, ranges.size());
        // Ranges cover the substituted values in the rendered text. myComment starts at offset 4,
        // after "The ", with length 9. myLabel starts at 17, which is 4 + 9 + the 4 characters of
        // " of ", with length 7.
        Assert.assertEquals(4, ranges.get(0).begin);
        Assert.assertEquals(9, ranges.get(0).length);
        Assert.assertEquals(17, ranges.get(1).begin);
        Assert.assertEquals(7, ranges.get(1).length);
        
        // Test whether the TemplateCallRowEditorDriver works with a different
        // number of arguments
        template.removeAll(SPIN.labelTemplate);
        // With only "The {?label}", the single range is myLabel at offset 4, length 7; the comment
        // value is still set but no longer appears.
        template.addProperty(SPIN.labelTemplate, model.createTypedLiteral("The {?label}"));
        SimpleRowEditorStyle style1 = new SimpleRowEditorStyle();
        driver.addNewStyles(null, null, templateCall, style1);
        List<SimpleRowEditorStyle.Range> ranges1 = style1.getRanges();
        Assert.assertEquals(1, ranges1.size());
        Assert.assertEquals(4, ranges1.get(0).begin);
        Assert.assertEquals(7, ranges1.get(0).length);
    }
}
