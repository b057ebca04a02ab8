/* Replacement for SectionedRecyclerViewAdapter's StatelessSection (served by no registry here): a Section that always shows its items. */
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class StatelessSection extends Section {

    public StatelessSection(SectionParameters parameters) {
        super(parameters);
    }
}
