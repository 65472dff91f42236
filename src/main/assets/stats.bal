# name,type,parent,left,top,width,height,text (positions and sizes in dip; no parent: the activity or panel loaded into)
lbloverall,Label,,10,5,300,80,
lblgames,Label,,10,90,300,195,
lbltoday,Label,,10,290,300,65,
