/*
 * Backs a chat list in which each AIData row is drawn with one of two layouts chosen by item type:
 * 1 for AI rows and 2 for user messages. Every method appends to or edits the adapter's own list
 * and then redraws the whole list with notifyDataSetChanged. The streaming methods edit the last
 * row in place and treat the placeholder text 思考中 as a marker that no reply text has arrived yet.
 */
package com.calbevik.common.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbevik.common.R;
import com.calbevik.common.model.AIData;

import java.util.List;

public class AiAdapter extends BaseMultiItemQuickAdapter<AIData, BaseViewHolder> {


    /**
     * These type numbers must match the setType values used below. For a row of any other type,
     * convert sets no text.
     */
    public AiAdapter(List<AIData> data) {
        super(data);
        addItemType(1, R.layout.item_ai_layout);
        addItemType(2, R.layout.item_ai_user_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AIData item) {

        switch (item.getItemType()) {
            case 1:

                helper.setText(R.id.tv_ai_content,item.getContent());

                break;

            case 2:

                helper.setText(R.id.tv_user_content,item.getContent());

                break;

        }
    }

    public void createUserData(String s){

        AIData aiData = new AIData();
        aiData.setType(2);
        aiData.setContent(s);
        getData().add(aiData);
        notifyDataSetChanged();

    }

    /**
     * Adds the placeholder AI row that setAiData and setAiDataWithDeepSeek later detect by exact
     * string match.
     */
    public void createAiData(){

        AIData aiData = new AIData();
        aiData.setType(1);
        aiData.setContent("思考中");
        getData().add(aiData);
        notifyDataSetChanged();

    }

    public void createAiDataWithDeepSeek(){
        createAiData();
    }

    public void setUseEmpty(Boolean useEmpty){
        super.setUseEmpty(useEmpty);
    }

    /**
     * Assumes the last row is the AI row being streamed, and an empty list makes get(size-1)
     * throw. The first chunk replaces the placeholder and later chunks are appended: the
     * placeholder followed by "Hi" and then " there" gives "Hi there".
     */
    public void setAiData(String msg){

        String content = getData().get(getData().size()-1).getContent();
        if(content.equals("思考中")){
            content = "";
        }
        content = content + msg;
        getData().get(getData().size()-1).setContent(content);
        notifyDataSetChanged();

    }

    /**
     * Here the placeholder row is kept and relabelled. The first chunk starts a new AI row that
     * later chunks extend, so one reply produces two rows.
     */
    public void setAiDataWithDeepSeek(String msg){

        String content = getData().get(getData().size()-1).getContent();
        if(content.equals("思考中")){

            getData().get(getData().size()-1).setContent("已完成思考");

            AIData aiData = new AIData();
            aiData.setType(1);
            aiData.setContent(msg);
            getData().add(aiData);

        }else{

            content = content + msg;
            getData().get(getData().size()-1).setContent(content);

        }


        notifyDataSetChanged();

    }

    /**
     * Appends a fixed AI-type notice row at the end of the current list.
     */
    public void setDefaultData(){

        AIData aiData = new AIData();
        aiData.setType(1);
        aiData.setContent("请谨记：角色所说的一切都是由AI产生");
        getData().add(aiData);
        getData().get(getData().size()-1).setContent("请谨记：角色所说的一切都是由AI产生");
        notifyDataSetChanged();

    }

    /**
     * Appends msg as a further AI-type row, as used after the default notice.
     */
    public void setSecondDefaultData(String msg){

        AIData aiData = new AIData();
        aiData.setType(1);
        aiData.setContent(msg);
        getData().add(aiData);
        getData().get(getData().size()-1).setContent(msg);
        notifyDataSetChanged();

    }


}
