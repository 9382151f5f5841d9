/*
 * Flattens a nested proposition hierarchy into one list and tags each node with a path string
 * built from its ancestors' names. addPropositions walks the tree depth-first and appends to the
 * shared flatPropositions list. Each call appends again, so repeated calls duplicate entries.
 * syncSelection separately enables the submit control when the session's selected proposition
 * matches a root proposition. rootPropositions and fragmentListener must be assigned before
 * syncSelection runs.
 */
package com.quatato.trackoption.fragments;

import com.quatato.android.infrastructure.server.entitys.Proposition;

import analytics.AnalyticsRequest;
import strings.StringBuilderKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public class PropositionTree {

    public HashMap<String, ArrayList<Proposition>> propositionsByPath;
    public LinkedList<Proposition> flatPropositions;
    public Proposition[] rootPropositions;
    public PropositionsRootListFragment.Listener fragmentListener;

    public PropositionTree() {
        propositionsByPath = new HashMap<>();
        flatPropositions = new LinkedList<>();
    }

    /**
     * The walk is pre-order: a proposition is appended before its children, so parents always
     * precede their descendants in flatPropositions.
     */
    public final void addPropositions(String treePath, Proposition[] propositions) {

        for (Proposition proposition : propositions) {

            // The path stored on a node is its parent's path, without the node's own name. Root
            // propositions get whatever treePath the caller passes.
            proposition.setPath(treePath);
            flatPropositions.add(proposition);

            if (proposition.getChildren().length != 0) {

                String newPath = "";
                // Children of a node with an empty path get just that node's name as their path.
                if (treePath.equals("")) {
                    newPath = proposition.getName();
                } else {
                    // The string is split on the literal token "path_separator". One part means
                    // the path has no separator yet, i.e. the node sits at the second level.
                    String[] parts = treePath.split("path_separator");

                    // Example: treePath "A" with child "B" gives "A path_separator/path_separator
                    // B". From the third level on, if the text between the first and second
                    // separator is 10 or more characters long, newPath stays empty and that
                    // branch's children are not visited.
                    if (parts.length == 1) {
                        newPath = treePath + " path_separator/path_separator " + proposition.getName();
                    } else if (parts[1].length() >= 10) {
                        //NOP. Break recursion
                    } else {
                        // The new path is rebuilt from parts[0] and parts[1] only, so any parts
                        // after index 1 are not carried over.
                        StringBuilder builder = new StringBuilder();
                        builder.append(parts[0]);
                        builder.append("path_separator");
                        StringBuilderKt.concat(builder,
                                                      parts[1],
                                                      "/",
                                                      "path_separator",
                                                      " "
                        );
                        newPath = builder.append(proposition.getName()).toString();

                    }
                }

                // An empty newPath here only comes from the length cutoff above; those children
                // are skipped entirely.
                if (!newPath.equals("")) {
                    addPropositions(newPath, proposition.getChildren());
                }

            }
        }
    }

    /**
     * Submit is disabled first and re-enabled only on an id match. Only rootPropositions are
     * compared, so a selected child never enables submit. rootPropositions must be non-null
     * whenever the session has a selection.
     */
    public void syncSelection() {
        if (fragmentListener.menuController != null) {
            fragmentListener.menuController.setSubmitEnabled(false);
        }

        if (AnalyticsRequest.getSession().selectedProposition != null) {
            for (Proposition current : rootPropositions) {
                // The session's selectedProposition is cast to Proposition before its id is
                // compared.
                if (current.getId().equals(((Proposition) AnalyticsRequest.getSession().selectedProposition).getId())) {
                    if (fragmentListener.menuController != null) {
                        fragmentListener.menuController.setSubmitEnabled(true);
                    }
                    break;
                }
            }
        }
    }

}
