/*
 * Task that, when executed, hands its file to onFile of the listener the owning Dispatcher holds
 * at that moment.
 */
package conversation.actions;

import java.io.File;

import presenter.BasePresenter;

public class FileClick extends BasePresenter {

    public final Dispatcher owner;
    public final File file;

    public FileClick(Dispatcher owner, File file) {
        super(3);
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void execute() {
        owner.listener.onFile(file);
    }

}
