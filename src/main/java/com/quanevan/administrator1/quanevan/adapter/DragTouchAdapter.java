/*
 * Lists title strings in a swipe-menu RecyclerView, each row with a switch and a drag handle. The
 * constructor reads the logged-in user's news types once. Binding combines those types with the
 * checked list to set each switch, and tapping a switch updates that list. Pressing the handle
 * starts a drag on the SwipeMenuRecyclerView, which onCreateViewHolder copies into every holder.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DragTouchAdapter extends RecyclerView.Adapter<DragTouchAdapter.ViewHolder> {
		private SwipeMenuRecyclerView mMenuRecyclerView;
		private List<String> titles;
		/**
		 * Titles whose switch has been tapped an odd number of times; a title appears at most once
		 * because a tap removes it when present.
		 */
		private List<String> checked;
		Login login;

	public DragTouchAdapter(SwipeMenuRecyclerView mMenuRecyclerView, List<String> titles) {
		this.login = Myapplication.getLogin();
		this.mMenuRecyclerView = mMenuRecyclerView;
		this.titles = titles;
		checked = new ArrayList<>();
	}

	@Override
		public int getItemCount() {
			return titles == null ? 0 : titles.size();
		}

		@Override
		public DragTouchAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			DragTouchAdapter.ViewHolder viewHolder = new DragTouchAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.class_item, viewGroup, false));
			viewHolder.mMenuRecyclerView = mMenuRecyclerView;
			return viewHolder;
		}

		/**
		 * Returns the live list, not a copy, so later taps still change what the caller holds.
		 */
		public List<String> getCheacked() {
				return checked;
		}

		@Override
		public void onBindViewHolder(DragTouchAdapter.ViewHolder holder, final int position) {
			holder.setData(titles.get(position));
			// A row is checked only if its title is in the news types and absent from checked. For
			// example, with types {A,B}, title B and checked [B], the switch ends up unchecked.
			if (login!=null&&login.getNewsType() != null) {
				for (int i = 0; i < login.getNewsType().length; i++) {
						if (login.getNewsType()[i]!=null&&login.getNewsType()[i].equals(titles.get(position))){
								holder.aSwitch.setChecked(true);
								for (int j=0;j<checked.size();j++){

									if (titles.get(position).equals(checked.get(j))){
										holder.aSwitch.setChecked(false);
										break;
									}else{
										holder.aSwitch.setChecked(true);
									}
								}
								break;
						}else{
								holder.aSwitch.setChecked(false);
						}
				}
			}
			// Toggles membership: with checked empty, a tap on A gives [A], and a second tap gives
			// []. The title comes from the position captured at bind time.
			holder.aSwitch.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						if (checked.size()==0){
							checked.add(titles.get(position));

						}else {
							if (!checked.contains(titles.get(position))) {
								checked.add(titles.get(position));
							}else{
								checked.remove(titles.get(position));
							}
						}
					}
			});
		}

	 static class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener{
			TextView tvTitle;
		 Switch aSwitch;
		    SwipeMenuRecyclerView mMenuRecyclerView;
			public ViewHolder(View view) {
				super(view);
				tvTitle = (TextView) view.findViewById(R.id.tv_class);
				view.findViewById(R.id.iv_class).setOnTouchListener(this);
			}

			public void setData(String title) {
				tvTitle.setText(title);
			}

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returns false after starting the drag so the touch is not consumed.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mMenuRecyclerView.startDrag(this);
				}
				return false;
			}

	}
	}
