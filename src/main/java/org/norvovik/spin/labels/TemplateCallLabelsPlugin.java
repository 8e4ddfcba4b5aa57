package org.norvovik.spin.labels;

import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;

import java.util.Map;

import org.norvovik.core.labels.DisplayLabels;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.model.Template;
import org.norvovik.spin.model.TemplateCall;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;
import org.norvovik.strings.IReadOnlyLabelsPlugin;

/**
 * ILabelsPlugin implementation that converts TemplateCalls into Strings using
 * the SPIN label template system.
 * 
 */
public class TemplateCallLabelsPlugin implements IReadOnlyLabelsPlugin {

    @Override
    public void appendLabel(StringBuffer buffer, RDFNode node, boolean multiLine) {
        // This assumes isSuitable accepted the node and that the template resolves.
        TemplateCall templateCall = SPINFactory.asTemplateCall(node);
        Template template = templateCall.getTemplate();
        String labelTemplate = template.getLabelTemplate();
        // The fallbacks run in order: the label template, then the template's comment, then a
        // placeholder naming the template URI.
        if (labelTemplate != null) {
            Map<String, RDFNode> args = templateCall.getArgumentsMapByVarNames();
            appendTemplateCallLabel(buffer, labelTemplate, args);
        } else if (template.getComment() != null) {
            buffer.append(template.getComment());
        } else {
            buffer.append("<No spin:" + SPIN.labelTemplate.getLocalName() + " set for " + template.getURI() + ">");
        }
    }

    /**
     * Actually formats the template. For each SPIN label variable (e.g. "{?x}"), checks the provided map for the variable
     * value and replaces the variable. 
     */
    public static void appendTemplateCallLabel(StringBuffer buffer, String labelTemplate, Map<String, RDFNode> args) {
        int droppedChars = 0;
        for (int i=0; i<labelTemplate.length(); i++) {

            // A variable needs at least four characters, as in "{?x}", so a "{?" within the last
            // three characters is copied literally. For example, "The {?label}" with label bound
            // to "myLabel" gives "The myLabel".
            if (i<labelTemplate.length()-3 && labelTemplate.charAt(i)=='{' && labelTemplate.charAt(i+1)=='?') {
                // A variable starts here...
                int varEnd = i+2;
                // If no closing brace follows, varEnd reaches the end of the string and the rest
                // of the template is not emitted.
                while (varEnd<labelTemplate.length()) {
                    if (labelTemplate.charAt(varEnd)=='}') {
                        // ...and ends here: search for the value
                        String varName = labelTemplate.substring(i+2,varEnd);
                        RDFNode varValue = args.get(varName);
                        String label = "";
                        // An unbound variable emits nothing, so the surrounding text closes up
                        // around it.
                        if (varValue!=null) {
                            label = DisplayLabels.getLabel(varValue);
                            buffer.append(label);
                        }
                        else {
                            // ...didn't find anything (value might be unbound)
                            label = "";
                        }
                        droppedChars += 3; // this accounts for the "{?" and "}"
                        droppedChars -= (label.length()-varName.length());
                        break;
                    }
                    varEnd++;
                }
                
                // Skip to the end of the variable name
                i = varEnd;
            }
            else {
                // The outer loop's i++ then moves past the closing brace.
                buffer.append(labelTemplate.charAt(i));
            }
        }
    }
    
    
    public boolean isKeyword(String word) {
        // No keywords at this point
        return false;
    }


    @Override
    public boolean isSuitable(RDFNode node) {
        if (node instanceof Resource) {
            Resource resource = (Resource)node;
            if (SP.exists(resource.getModel())) {
                // Template calls are recognised only in models that contain the SP vocabulary.
                if (SPINFactory.isTemplateCall(node)) return true;
            }
        }
        return false;
    }
}
