# name,type,parent,left,top,width,height,text (positions and sizes in dip; no parent: the activity or panel loaded into)
pnllist,Panel,,0,0,320,390,
