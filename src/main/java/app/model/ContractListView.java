/*
 * Declares a data-bound contract selection list. It exposes contract numbers and channel options
 * and tracks a selected index. It reports loading, empty and no-contract states and offers reload,
 * select, clear and show actions.
 */
package app.model;

import androidx.databinding.Observable;

import java.util.List;

import registration.ChannelOption;

public abstract interface ContractListView
  extends Observable
{
  public abstract void clearSelection();
  
  public abstract List<String> getContractNumbers();
  
  public abstract List<ChannelOption> getChannelOptions();
  
  public abstract int getSelectedIndex();
  
  public abstract boolean hasNoContracts();
  
  public abstract boolean isContractSelected();
  
  public abstract boolean isListEmpty();
  
  public abstract boolean isLoadingContracts();
  
  public abstract boolean isSelectable();
  
  public abstract void onStart();
  
  public abstract void reloadContracts();
  
  public abstract void selectContract(int index);
  
  public abstract void showContractList();
  
  public abstract void showEmptyState();
}
